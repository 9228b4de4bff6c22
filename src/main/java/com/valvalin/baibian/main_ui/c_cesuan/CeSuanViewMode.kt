package com.valvalin.baibian.main_ui.c_cesuan

import com.valvalin.baibian.my_base.MyBaseViewModel

/**首页页面-测算页面*/
class CeSuanViewMode: MyBaseViewModel() {
}
