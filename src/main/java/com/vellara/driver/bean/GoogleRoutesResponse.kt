/*
 * Carries the route reply: routes, status and error, each possibly null.
 */
package com.vellara.driver.bean

data class GoogleRoutesResponse(
    val routes: List<Route>?,
    val status: String?,
    val error: RouterError?
) : ResponseBean()
