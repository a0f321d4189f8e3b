/*
 * Reads app metadata (version name, build channel, package name) and measures or empties the
 * internal and external cache folders. getTotalCacheSize and clearAllCache cover the same two
 * folders, and both skip the external one when it is unavailable.
 */
package com.oxgrass.arch.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.databinding.ViewDataBinding
import java.io.File

/** the app's version name, read through [packageContext]'s package manager */
fun getVersionName(context: Context, packageContext: Context): String =
    packageContext.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/** the size of the app's caches, as "1.5MB" */
fun getTotalCacheSize(context: Context): String {
    var size = folderSize(context.cacheDir)
    context.externalCacheDir?.let { size += folderSize(it) }
    return formatSize(size)
}

/**
 * Deletes the contents of each cache folder but keeps the folders themselves.
 */
fun clearAllCache(context: Context) {
    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
}

/** the channel the build was made for (application meta-data CHANNEL) */
fun getChannel(context: Context): String {
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return info.metaData?.get("CHANNEL")?.toString() ?: ""
}

fun ViewDataBinding.getAppPackageName(): String = root.context.packageName

/**
 * Recurses into subfolders; a folder whose listing fails counts as 0 bytes.
 */
private fun folderSize(file: File): Long =
    if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()

/**
 * Example: 1,572,864 bytes is 1536 KB, which is past 1024, so it prints 1.5MB. Anything under 1024
 * bytes prints 0KB.
 */
private fun formatSize(size: Long): String {
    val kb = size / 1024.0
    return when {
        kb < 1 -> "0KB"
        kb < 1024 -> String.format("%.1fKB", kb)
        kb < 1024 * 1024 -> String.format("%.1fMB", kb / 1024)
        else -> String.format("%.1fGB", kb / 1024 / 1024)
    }
}
