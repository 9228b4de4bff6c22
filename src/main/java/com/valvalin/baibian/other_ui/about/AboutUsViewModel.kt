/*
 * Empty view model for AboutUsActivity, inheriting only MyBaseViewModel's members.
 */
package com.valvalin.baibian.other_ui.about

import com.valvalin.baibian.my_base.MyBaseViewModel

class AboutUsViewModel : MyBaseViewModel() {

}
