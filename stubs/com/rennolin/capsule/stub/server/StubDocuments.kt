/*
 * Stand-in: part of the stand-in servers of stubs/ (see StubServer). The file storage behind the
 * signed URLs the BFF stand-in hands out (chat images, ID and insurance photos), and the documents
 * it makes: receipt PDFs written by hand and plain one-colour PNG placeholders.
 */
package com.rennolin.capsule.stub.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Files kept in memory; uploads need the one-time key of their upload URL, downloads a signature. */
internal class FileStore(private val baseUrl: () -> String) {
    private class Stored(val bytes: ByteArray, val contentType: String)

    private val files = ConcurrentHashMap<String, Stored>()
    private val uploadKeys = ConcurrentHashMap<String, String>()
    private val secret = UUID.randomUUID().toString()

    fun uploadUrl(path: String): String {
        val key = UUID.randomUUID().toString()
        uploadKeys[path] = key
        return "${baseUrl()}/storage/$path?key=$key"
    }

    fun downloadUrl(path: String) = "${baseUrl()}/storage/$path?signature=${sign(path)}"

    fun put(path: String, bytes: ByteArray, contentType: String) {
        files[path] = Stored(bytes, contentType)
    }

    fun has(path: String) = files.containsKey(path)

    fun handle(method: String, path: String, query: Map<String, String>, body: ByteArray, contentType: String?): Reply = when (method) {
        "PUT" -> when {
            query["key"] == null || !uploadKeys.remove(path, query["key"]) -> Reply(403, HttpError(403, "Forbidden", "This upload link is not valid.").body)
            body.isEmpty() -> Reply(400, HttpError(400, "Bad request", "The upload is empty.").body)
            else -> Reply(200, null).also { put(path, body, contentType ?: "application/octet-stream") }
        }
        "GET" -> files[path]?.takeIf { query["signature"] == sign(path) }
            ?.let { Reply(200, bytes = it.bytes, contentType = it.contentType) }
            ?: Reply(404, HttpError(404, "Not found").body)
        else -> Reply(405, HttpError(405, "Method not allowed").body)
    }

    private fun sign(path: String) = MessageDigest.getInstance("SHA-256").digest("$secret/$path".toByteArray())
        .take(16).joinToString("") { "%02x".format(it) }
}

internal object StubDocuments {
    private const val LINES_PER_PAGE = 48

    /** A PDF of Courier text lines, paged, with its cross-reference table. */
    fun pdf(lines: List<String>): ByteArray {
        val pages = lines.chunked(LINES_PER_PAGE).ifEmpty { listOf(emptyList()) }
        val objects = mutableListOf<String>()
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        objects += "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + it * 2} 0 R" }}] /Count ${pages.size} >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>"
        pages.forEachIndexed { index, page ->
            val text = page.joinToString(" T* ") { "(${escape(it)}) Tj" }
            val stream = "BT /F1 10 Tf 14 TL 50 742 Td $text ET"
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + index * 2} 0 R >>"
            objects += "<< /Length ${stream.length} >>\nstream\n$stream\nendstream"
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun escape(text: String) = text.map { if (it.code in 32..126) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")

    private val palette = intArrayOf(0x2E7D6B, 0x3F6FB5, 0xC2703D, 0x8A5BB0, 0xB5465A, 0x5C8A2E)

    /** A PNG filled with one colour, picked from the key so each picture keeps its own. */
    fun png(key: String, width: Int, height: Int): ByteArray {
        val rgb = palette[Math.floorMod(key.hashCode(), palette.size)]
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
            }
            repeat(height) { out.write(row) }
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        listOf("IHDR" to header.toByteArray(), "IDAT" to pixels.toByteArray(), "IEND" to ByteArray(0)).forEach { (type, data) ->
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            DataOutputStream(png).run { writeInt(data.size); write(type.toByteArray()); write(data); writeInt(crc.value.toInt()) }
        }
        return png.toByteArray()
    }
}
