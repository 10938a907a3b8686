/*
 * Collects invitation activity details into the fragment's invite banner.
 */
package com.vellara.driver.ui

suspend fun MainFragment.collectInviteActivity() {
    mainViewModel.invitationActDetail.collect(InviteActivityCollector(this))
}
