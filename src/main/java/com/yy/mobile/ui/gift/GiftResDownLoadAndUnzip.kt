/*
 * Downloads a gift's zip resource into a shared effect directory, unpacks it into one subdirectory
 * per gift type, and emits the entity through an RxJava Observable once both are on disk.
 * downloadAndUnzip checks for the zip and the type directory. If either is missing and no download
 * for that type is claimed, it records the entity in downloadEntryMapCache, submits the download,
 * and on success passes the zip to doUnPackSvgaRes, which feeds unpackZip. Entities asking for an
 * already claimed type are only appended to entityCacheMap. clear empties both maps.
 */
package com.yy.mobile.ui.gift

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.ProgressInfo
import com.yy.mobile.http.ProgressListener
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.FileUtil
import com.yy.mobile.util.YYFileUtils
import com.yy.mobile.util.log.MLog

import io.reactivex.Observable

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

class GiftResDownLoadAndUnzip {

    /**
     * Maps a gift type to the entity that claimed its download. The entry stays after a successful
     * unpack and is removed only on download or unpack failure, or by clear.
     */
    var downloadEntryMapCache = mutableMapOf<Int, Entity>()

    /**
     * Entities that requested a type while its download was already claimed, grouped by type in
     * arrival order.
     */
    var entityCacheMap = mutableMapOf<Int, MutableList<Entity>>()

    /**
     * Nothing runs until subscription. On the download path, onNext or onError is called later
     * from the download or unpack outcome.
     */
    fun downloadAndUnzip(entity: Entity): Observable<Entity> {
        return Observable.create {
            val type = entity.gift.type.toInt()
            // Both files are needed. For example, if the zip exists but directory 5 is missing,
            // type 5 is downloaded again.
            if (!giftUrlResExists(entity) || !giftResDirExists(type)) {
                MLog.info(TAG, "res is not exist")
                if (downloadEntryMapCache[type] == null) {
                    MLog.info(TAG, "res is not exist enter download! ${entity.bigGiftInfo.mobileSvgUrl}")
                    downloadEntryMapCache[type] = entity
                    //资源目录已存在时先删除再下载
                    if (giftResDirExists(type)) {
                        // Removing the old directory makes the unpack write into an empty tree.
                        FileUtil.removeDir(getGiftResLocalPath(type))
                    }
                    RequestManager.instance().submitDownloadRequest(
                                    entity.bigGiftInfo.mobileSvgUrl,
                                    getZipFilePath(entity.bigGiftInfo.mobileSvgUrl),
                                    object : ResponseListener<String> {
                                        override fun onResponse(response: String?) {
                                            MLog.info(TAG, "$type res download success ${entity.bigGiftInfo.mobileSvgUrl}")
                                            // The path is derived from the same URL as the
                                            // download target, so it names the file just saved.
                                            val ret = doUnPackSvgaRes(getZipFilePath(entity.bigGiftInfo.mobileSvgUrl), type)
                                            if (ret) {
                                                it.onNext(entity)
                                            } else {
                                                // An unpack failure frees the type in the same way a
                                                // download failure does.
                                                downloadEntryMapCache.remove(type)
                                                it.onError(Throwable("doUnPackSvgaRes error"))
                                            }
                                        }
                                    },
                                    object : ResponseErrorListener {
                                        override fun onErrorResponse(error: RequestError?) {
                                            MLog.info(TAG, "downLoad res is error ${entity.bigGiftInfo.mobileSvgUrl}, $type")
                                            // A failed download frees the type, so a later request downloads again.
                                            downloadEntryMapCache.remove(type)
                                            it.onError(Throwable("downLoad res is error"))
                                        }
                                    },
                                    object : ProgressListener {
                                        override fun onProgress(progressInfo: ProgressInfo?) {
                                        }
                                    },
                                    true
                            )
                } else {
                    putEntryInCache(entity)
                }
            } else {
                // With both the zip and the directory present, the entity is emitted at once with
                // no network request.
                it.onNext(entity)
            }
        }
    }

    /**
     * Dropping downloadEntryMapCache lets the next request for any type start a new download.
     */
    fun clear(){
        entityCacheMap.clear()
        downloadEntryMapCache.clear()
    }

    /**
     * The first entity for a type creates its list, and later ones are appended. Duplicates are
     * kept.
     */
    fun putEntryInCache(entity: Entity) {
        val type = entity.gift.type.toInt()
        if (entityCacheMap[type] == null) {
            entityCacheMap[type] = mutableListOf(entity)
        } else {
            entityCacheMap[type]?.add(entity)
        }
    }

    /**
     * Returns false on any exception, such as a missing zip. mkdir creates only the last level, so
     * bigGiftEffectDir must already exist.
     */
    fun doUnPackSvgaRes(svgaFilePath: String, type: Int): Boolean {
        try {
            val ins = FileInputStream(svgaFilePath)
            val svgaResDir = getGiftResLocalPath(type)
            File(svgaResDir).let {
                if (!it.exists()) {
                    it.mkdir()
                }
            }
            return unpackZip(ins, svgaResDir + File.separator)
        } catch (ex: Exception) {
            MLog.info(TAG, "Empty Catch on run doUnPackSvgaRes $ex")
        }
        return false
    }


    private fun unpackZip(inputStream: InputStream, outputDir: String): Boolean {
        val zis = ZipInputStream(BufferedInputStream(inputStream))
        try {
            var ze = zis.getNextEntry()
            // Entry data is copied in chunks. A 2500-byte entry is written as 1024, 1024 and 452
            // bytes.
            val buffer = ByteArray(1024)
            var count: Int
            while (ze != null) {
                if (ze.isDirectory()) {
                    resolveEntryFile(outputDir, ze.getName()).mkdirs()
                    ze = zis.getNextEntry()
                    continue
                }
                val outFile = resolveEntryFile(outputDir, ze.getName())
                // A file entry may come without an entry for its parent directory.
                outFile.parentFile?.mkdirs()
                FileOutputStream(outFile).use { fout ->
                    count = zis.read(buffer)
                    while (count != -1) {
                        fout.write(buffer, 0, count)
                        count = zis.read(buffer)
                    }
                }
                // Each entry is closed before the next one is read.
                zis.closeEntry()
                ze = zis.getNextEntry()
            }
        } catch (e: IOException) {
            // The IOException thrown by resolveEntryFile for an escaping entry also lands here.
            MLog.info(TAG, "Empty Catch on unpackZip $e")
            // A failed unpack deletes the whole output directory. A half-written tree then does
            // not pass giftResDirExists.
            FileUtil.removeDir(outputDir)
            return false
        } finally {
            // Closing the zip stream also closes the FileInputStream opened in doUnPackSvgaRes.
            zis.close()
        }
        return true
    }

    @Throws(IOException::class)
    private fun resolveEntryFile(outputDir: String, entryName: String): File {
        // Canonical paths resolve "..". With base /e/7, entry "../8/a" becomes /e/8/a, which fails
        // the prefix test and throws. Appending the separator keeps /e/70/x from matching base
        // /e/7.
        val base = File(outputDir).canonicalFile
        val target = File(base, entryName).canonicalFile
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IOException("Zip entry is outside of the target dir: $entryName")
        }
        return target
    }

    /**
     * A missing bigGiftInfo or URL gives an empty path, and the method returns false, which sends
     * downloadAndUnzip down the download path.
     */
    fun giftUrlResExists(entity: Entity): Boolean {
        val filePath = entity.bigGiftInfo?.mobileSvgUrl?.let {
            getZipFilePath(it)
        } ?: ""
        return if (filePath.isEmpty())
            false
        else
            YYFileUtils.isFileExisted(filePath)
    }

    fun giftResDirExists(type: Int) = YYFileUtils.isFileExisted(getGiftResLocalPath(type))

    /**
     * Type 3 maps to "<bigGiftEffectDir>/3".
     */
    private fun getGiftResLocalPath(type: Int) = "${BasicConfig.getInstance().bigGiftEffectDir}${File.separator}$type"

    fun getZipFilePath(url: String): String {
        var fileName = url
        val urlSpliceIndex = url.lastIndexOf(File.separatorChar)
        if (urlSpliceIndex != -1) {
            fileName = url.substring(urlSpliceIndex + 1)
        }
        return "${BasicConfig.getInstance().bigGiftEffectDir}${File.separator}$fileName"
    }

    companion object {
        private const val TAG = "GiftResDownLoadAndUnzip"
    }
}
