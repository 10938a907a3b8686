/*
 * Extends ResponseBean with a nullable version payload whose fields describe a release, including
 * whether the update is forced.
 */
package com.vellara.driver.bean

class VersionResponseBean : ResponseBean() {
    /**
     * Stays null until something assigns it, so readers must null-check it before use.
     */
    var data: VersionBean? = null

    override fun toString(): String {
        return "VersionResponseBean(data=$data)"
    }

    data class VersionBean(
        val forceUpdate: Boolean, val latestVersion: String, val versionName: String,
        val message: String, val type: Int, val link: String, val remark: String
    ) {
        override fun toString(): String {
            return "VersionBean(forceUpdate=$forceUpdate, latestVersion='$latestVersion', versionName='$versionName', message='$message', " +
                    "type=$type, link='$link', remark='$remark')"
        }
    }
}
