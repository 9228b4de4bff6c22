/*
 * Empty view model for the input screen; it adds nothing to MyBaseViewModel.
 */
package com.valvalin.baibian.ce_suan_ui.cs3_shengchen

import com.valvalin.baibian.my_base.MyBaseViewModel

class ShengChenCsViewModel : MyBaseViewModel() {
}
