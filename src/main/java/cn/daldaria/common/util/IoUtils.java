/*
 * Stream helpers that copy bytes between streams and into files, optionally reporting progress,
 * read whole streams into strings or byte arrays, and close resources while swallowing close
 * errors. The file and byte-array variants build on the plain buffered copy loop and close only
 * the streams they open themselves.
 */
package cn.daldaria.common.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.util.zip.ZipFile;

import org.apache.http.util.CharArrayBuffer;

public class IoUtils {
	public interface ProgressListenrer {
		void progress(long copyed, long total);
	}

	private static final int BUFFER_SIZE = 1024;
	private static final int EOF = -1;

	/**
	 * Copies in chunks of up to BUFFER_SIZE bytes until read reports EOF; neither stream is
	 * closed, so the caller keeps ownership of both.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		int n = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		while (EOF != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
		}
	}

	/**
	 * The input stays open; only the output stream opened here is closed, even when the copy
	 * throws.
	 */
	public static void copyStream(InputStream input, File file) throws IOException {
		FileOutputStream fl = null;
		try {
			fl = FileUtils.openNewFileOutput(file);
			copyStream(input, fl);
		} finally {
			closeQuietly(fl);
		}
	}

	public static void copyStream(InputStream input, File file, long total, ProgressListenrer listenrer) throws IOException {
		FileOutputStream fl = null;
		try {
			fl = FileUtils.openNewFileOutput(file);
			copyStream(input, fl, total, listenrer);
		} finally {
			closeQuietly(fl);
		}
	}

	/**
	 * The listener is called after every chunk with the running count, and total is passed through
	 * unchecked. If each read fills the buffer, 2500 bytes give calls with 1024, 2048 and 2500.
	 * The returned value is the number of bytes written.
	 */
	public static long copyStream(InputStream input, OutputStream output, long total, ProgressListenrer listenrer) throws IOException {
		int n = 0;
		long copyed = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		while (EOF != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			copyed += n;
			if (listenrer != null) {
				listenrer.progress(copyed, total);
			}
		}
		return copyed;
	}

	/**
	 * Close failures are printed and never rethrown, so these helpers suit finally blocks without
	 * masking an earlier exception.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(ServerSocket so) {
		if (so != null) {
			try {
				so.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Catches Exception because AutoCloseable.close may throw any checked exception, not just
	 * IOException.
	 */
	public static void closeQuietly(AutoCloseable so) {
		if (so != null) {
			try {
				so.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(ZipFile file) {
		if (file != null) {
			try {
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String loadContent(InputStream is) throws IOException {
		return loadContent(is, null);
	}

	/**
	 * An empty or null charset falls back to the file.encoding property, or "utf-8" if that is
	 * unset. A BOM is kept and the stream is not closed.
	 */
	public static String loadContent(InputStream is, String chartName) throws IOException {
		if (is == null) {
			throw new IllegalArgumentException("stream may not be null.");
		}
		if (TextUtils.isEmpty(chartName)) {
			chartName = System.getProperty("file.encoding", "utf-8");
		}
		InputStreamReader reader = new InputStreamReader(is, chartName);
		StringWriter writer = new StringWriter();
		char[] buffer = new char[BUFFER_SIZE * 4];
		int n = reader.read(buffer);
		// Ends on any read of zero or fewer chars, not only on -1.
		while (n > 0) {
			writer.write(buffer, 0, n);
			n = reader.read(buffer);
		}
		return writer.toString();
	}

	public static String loadContent2(InputStream is, String contentEncoding) throws IOException {
		Reader input = new InputStreamReader(is, contentEncoding);
		// available() serves only as a starting capacity; the buffer grows as chars are appended.
		final CharArrayBuffer content = new CharArrayBuffer(is.available());
		try {
			char[] tmp = new char[BUFFER_SIZE * 4];
			int l;
			while ((l = input.read(tmp)) != -1) {
				content.append(tmp, 0, l);
			}
		} finally {
			closeQuietly(input);
		}
		/*
		 * 去掉utf-8文件开头的标识符的bom
		 */
		int index = 0;
		// Matches "UTF-8" in any case, but a spelling such as "utf8" skips the strip.
		if ("utf-8".equalsIgnoreCase(contentEncoding) && content.length() > 0 && content.charAt(0) == 0xFEFF) {
			index = 1;
		}
		return content.substring(index, content.length());
	}

	/**
	 * On IOException this prints the trace and returns null instead of throwing; the input stream
	 * is left open.
	 */
	public static byte[] loadBytes(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			copyStream(is, baos);
			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(baos);
		}
		return null;
	}
}
