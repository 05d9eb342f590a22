/*
 * Compresses text with GZIP and wraps the bytes in Base64 via Base64Util, and reverses the
 * process. Null or empty input is returned unchanged.
 */
package app.nav.walk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
	
	public static String latin1Charset = "ISO-8859-1";
	public static String utf8Charset = "UTF-8";
	
	/**
	 * 压缩文本
	 */
	public static String compress(String text) throws IOException {
		if (text == null || text.length() == 0)
			return text;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		try {
			// getBytes here and out.toString in decompress both use the platform default charset,
			// so both sides must run with the same default.
			gzip.write(text.getBytes());
		} finally {
			// Closing the GZIP stream writes its trailer into out, so this must happen before
			// out.toByteArray is read.
			gzip.close();
			out.close();
		}
		return Base64Util.encode(out.toByteArray());
	}
	
	/**
	 * 解压
	 */
	public static String decompress(String str) throws IOException {
		if (str == null || str.length() == 0)
			return str;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(Base64Util.decode(str));
		GZIPInputStream gunzip = new GZIPInputStream(in);
		byte[] buffer = new byte[256];
		int n;
		try {
			while ((n = gunzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			gunzip.close();
			in.close();
			out.close();
		}

		return out.toString();
	}
	
	
	
}
