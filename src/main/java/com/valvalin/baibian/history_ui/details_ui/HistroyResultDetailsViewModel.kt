/*
 * Empty view model whose class the details activity returns from getViewModelClass.
 */
package com.valvalin.baibian.history_ui.details_ui

import com.valvalin.baibian.my_base.MyBaseViewModel

class HistroyResultDetailsViewModel : MyBaseViewModel() {
}
