/*
 * Stand-in (stubs/) for the content hub's media files, which widget configs name as
 * https://contenthub.galsator.one/media/<config id>/<file> (the image widget's url1..url3, tile and
 * screen images). GET /media/<path> answers the stored file with its content type, or 404 for a
 * path the server does not hold. Files are seeded from data/image-media.json, one entry
 * {path, width, height, color} per image, drawn as a plain PNG of that colour; a file under
 * data/media/<path> is served as it is. Tests may add or replace entries in [media].
 */
package de.galsator.stub

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

internal class ImageHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/media/"

    data class Media(val contentType: String, val bytes: ByteArray)

    private data class Seed(val path: String, val width: Int = 64, val height: Int = 48, val color: String = "#3366CC")

    /** Files by their path below /media/, e.g. "119/gallery-1.png". */
    val media: MutableMap<String, Media> = ConcurrentHashMap()

    /** How often each path was asked for. */
    val served: MutableMap<String, Int> = ConcurrentHashMap()

    init {
        File(backend.dataDir, "image-media.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Seed>::class.java).forEach {
                media[it.path] = Media("image/png", png(it.width, it.height, it.color.removePrefix("#").toInt(16)))
            }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val name = call.path.removePrefix(path)
        val file = media[name] ?: File(backend.dataDir, "media/$name").takeIf { it.isFile && ".." !in name }
            ?.let { Media(contentTypeOf(name), it.readBytes()) }
            ?: return call.error(404, "No media file $name")
        served.merge(name, 1, Int::plus)
        call.respondBytes(200, file.contentType, file.bytes)
    }

    private fun contentTypeOf(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "pdf" -> "application/pdf"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, ImageHandler>())

        /** The media files of [backend], for tests that add images or count requests. */
        fun of(backend: StubBackend): ImageHandler = handlers.getValue(backend)

        /** A PNG of [width] x [height] pixels, all of the colour [rgb] (0xRRGGBB). */
        fun png(width: Int, height: Int, rgb: Int): ByteArray {
            val row = ByteArray(1 + 3 * width).also { bytes ->
                for (x in 0 until width) {
                    bytes[1 + 3 * x] = (rgb shr 16).toByte(); bytes[2 + 3 * x] = (rgb shr 8).toByte(); bytes[3 + 3 * x] = rgb.toByte()
                }
            }
            val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(height) { z.write(row) } } }
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            fun chunk(type: String, body: ByteArray) {
                data.writeInt(body.size)
                val typed = type.toByteArray(Charsets.US_ASCII) + body
                data.write(typed)
                data.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk("IDAT", pixels.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
