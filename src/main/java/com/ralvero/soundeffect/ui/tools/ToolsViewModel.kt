/*
 * Empty view model that adds no state or behaviour to BaseViewModel.
 */
package com.ralvero.soundeffect.ui.tools

import com.oxgrass.arch.base.BaseViewModel

class ToolsViewModel : BaseViewModel() {
}
