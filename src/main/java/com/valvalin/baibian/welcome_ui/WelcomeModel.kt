/*
 * Empty view model that gives WelcomeActivity its required MyBaseViewModel type.
 */
package com.valvalin.baibian.welcome_ui

import com.valvalin.baibian.my_base.MyBaseViewModel

class WelcomeModel : MyBaseViewModel() {
}
