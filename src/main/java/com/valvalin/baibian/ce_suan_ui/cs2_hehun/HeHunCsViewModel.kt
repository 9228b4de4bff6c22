/*
 * Holds no state or logic of its own beyond MyBaseViewModel.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun

import com.valvalin.baibian.my_base.MyBaseViewModel

class HeHunCsViewModel : MyBaseViewModel()
