/*
 * Four data-free singleton page states; because the class is sealed, a when over them can be
 * exhaustive.
 */
package com.vellara.driver.enums

sealed class PageState {
    object Success : PageState()
    object Error : PageState()
    object Loading : PageState()
    object Finish : PageState()
}
