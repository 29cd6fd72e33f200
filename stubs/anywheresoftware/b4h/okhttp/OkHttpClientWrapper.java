// Stand-in for B4A's OkHttp library wrapper: runs requests on OkHttp and raises the results on the
// main thread as <EventName>_ResponseSuccess / _ResponseError and <EventName>_StreamFinish.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new OkHttpClient());
	}

	/** Runs the request in the background; a 2xx answer raises _ResponseSuccess, any other _ResponseError. */
	public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
		getObject().newCall(request.getObject().build()).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responseerror", new OkHttpResponse(),
						String.valueOf(e), -1, taskId);
			}

			public void onResponse(Call call, Response response) throws IOException {
				OkHttpResponse r = new OkHttpResponse();
				r.setObject(response);
				if (response.isSuccessful())
					ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responsesuccess", r, taskId);
				else
					ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responseerror", r,
							response.body().string(), response.code(), taskId);
			}
		});
	}

	public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
		public void InitializeGet(String url) {
			setObject(new Request.Builder().url(url));
		}
	}

	/** An answer; uninitialized when the request failed without one. */
	public static class OkHttpResponse extends AbsObjectWrapper<Response> {
		/** -1 when unknown. */
		public long getContentLength() {
			return getObject().body().contentLength();
		}

		/**
		 * Copies the body into out on a background thread (closing out after if closeOutput), then raises
		 * <eventName>_StreamFinish(success, taskId); success is false when the copy or a close threw (the
		 * exception is ba's last exception).
		 */
		public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out,
				final boolean closeOutput, final int taskId) {
			new Thread(new Runnable() {
				public void run() {
					boolean success = false;
					try (InputStream in = getObject().body().byteStream(); OutputStream o = closeOutput ? out : null) {
						in.transferTo(out);
						success = true;
					} catch (Exception e) {
						success = false;
						ba.setLastException(e);
					}
					ba.raiseEventFromUI(OkHttpResponse.this, eventName + "_streamfinish", success, taskId);
				}
			}).start();
		}
	}
}
