// Stand-in for B4A's RandomAccessFile CountingStreams: an OutputStream that counts the bytes written.
package anywheresoftware.b4a.randomaccessfile;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CountingStreams {
	/** getObject() is the counting stream; after Close every write throws. */
	public static class CountingOutput extends AbsObjectWrapper<OutputStream> {
		private volatile long count;
		private volatile boolean closed;

		public void Initialize(OutputStream out) {
			setObject(new FilterOutputStream(out) {
				@Override
				public void write(int b) throws IOException {
					write(new byte[] { (byte) b }, 0, 1);
				}

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					if (closed)
						throw new IOException("Stream closed");
					out.write(b, off, len);
					count += len;
				}

				@Override
				public void close() throws IOException {
					closed = true;
					super.close();
				}
			});
		}

		public long getCount() {
			return count;
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
