package server;

/*
 * Part of the stand-in for the app's own server (panel.example API and files.example file host).
 * Makes the small media files the stand-in serves (images, voice, video, pdf, the update apk),
 * encodes course file paths the way the app's decrypte_link decodes them and encrypts course videos
 * the way Act_VideoPlayer decrypts them.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Media {

    /** Keys of the path encoding (the app's decrypte_link, Adapter_List_Files) and of course videos
     * (Act_VideoPlayer, for a downloaded one); both use the same IV. */
    private static final byte[] PATH_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] VIDEO_KEY = "YOUR_16_BYTE_KEY".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);

    private Media() {
    }

    private static byte[] encrypt(String transformation, byte[] key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CTR/NoPadding(video): the form in which the file host serves a course video. */
    static byte[] encryptVideo(byte[] video) {
        return encrypt("AES/CTR/NoPadding", VIDEO_KEY, video);
    }

    /** Base64(AES/CBC/PKCS5Padding(path)): the form of Obj_Data.path in course file lists. */
    static String encodePath(String path) {
        return Base64.getEncoder().encodeToString(encrypt("AES/CBC/PKCS5Padding", PATH_KEY, path.getBytes(StandardCharsets.UTF_8)));
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".m4a") || p.endsWith(".aac")) return "audio/mp4";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** The bytes for a seeded path, chosen by its extension. */
    public static byte[] make(String path, String title) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return png(path.hashCode());
        if (p.endsWith(".wav")) return wav(220 + Math.abs(path.hashCode() % 660));
        if (p.endsWith(".mp4")) return video(path.hashCode());
        if (p.endsWith(".pdf")) return pdf(title == null ? path : title);
        if (p.endsWith(".apk")) return apk();
        throw new IllegalArgumentException("no generator for " + path);
    }

    /** A 32x32 PNG of one colour. */
    static byte[] png(int seed) {
        int w = 32, h = 32;
        byte r = (byte) (seed >> 16), g = (byte) (seed >> 8), b = (byte) seed;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0}; // 8-bit RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** One second of a sine tone: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] wav(int hz) {
        int rate = 8000, n = rate;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        int32le(out, 36 + n);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        int32le(out, 16);
        int16le(out, 1); // PCM
        int16le(out, 1); // mono
        int32le(out, rate);
        int32le(out, rate); // byte rate
        int16le(out, 1); // block align
        int16le(out, 8); // bits per sample
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        int32le(out, n);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    private static void int32le(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
    }

    private static void int16le(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
    }

    /** Video stand-in: an mp4 "ftyp" box followed by 200 KB of fixed filler bytes. */
    static byte[] video(int seed) {
        byte[] b = new byte[200 * 1024 + 24];
        new Random(seed).nextBytes(b);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(ftyp, 0, b, 0, ftyp.length);
        return b;
    }

    /** A one-page PDF showing the title (ASCII letters kept). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9 .,:-]", "");
        String content = "BT /F1 18 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The update file: a small zip with one text entry. */
    static byte[] apk() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("update package of the panel stand-in\n".getBytes(StandardCharsets.US_ASCII));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
