/*
 * Describes one banner: its image URL, names, links and link type, all as non-null strings.
 */
package com.vellara.driver.bean

/**
 * This is not a data class, so equality is by reference.
 */
class BannerBean(
    val advocacyId: String,
    val bannerUrl: String,
    val displayName: String,
    val link: String,
    val h5link: String,
    val name: String,
    val urlType: String
)
