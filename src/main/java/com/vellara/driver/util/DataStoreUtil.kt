package com.vellara.driver.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** 基于 DataStore 的本地键值存储，每个存储文件一个实例 */
object DataStoreUtil {
    private const val NAME = "vellara_driver"
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    private fun store(context: Context): DataStore<Preferences> {
        val file = context.applicationContext.preferencesDataStoreFile(NAME)
        return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
    }

    fun getBoolean(context: Context, key: String, defValue: Boolean): Flow<Boolean> =
        store(context).data.map { it[booleanPreferencesKey(key)] ?: defValue }

    fun getLong(context: Context, key: String, defValue: Long): Flow<Long> =
        store(context).data.map { it[longPreferencesKey(key)] ?: defValue }

    fun getString(context: Context, key: String, defValue: String): Flow<String> =
        store(context).data.map { it[stringPreferencesKey(key)] ?: defValue }

    suspend fun setBoolean(context: Context, key: String, value: Boolean) {
        store(context).edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun setLong(context: Context, key: String, value: Long) {
        store(context).edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun setString(context: Context, key: String, value: String) {
        store(context).edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun removeLong(context: Context, key: String) {
        store(context).edit { it.remove(longPreferencesKey(key)) }
    }

    suspend fun clearData(context: Context) {
        store(context).edit { it.clear() }
    }
}
