package unnamed;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportClient implements ReportClient {
	public com.alipay.android.phone.mrpc.core.w client  = null;
	public BugTrackMessageService          bugTrackService      = null;
	public DataReportService               dataReportService    = null;
	public static DataReportClient         instance             = null;
	public static DataReportResult         lastResult           = null;
	public  static DataReportResult        getLastResult()      { return lastResult; }
	public  static DataReportResult        setLastResult(DataReportResult result) {
		lastResult = result;
		return result;
	}
	public static DataReportService        getDataReportService(DataReportClient client) {
		return client.dataReportService;
	}

	public DataReportClient(Context context, String gwUrl) {
		com.alipay.android.phone.mrpc.core.aa config = new com.alipay.android.phone.mrpc.core.aa();
		config.a(gwUrl);

		client           = new h(context);
		bugTrackService  = client.a(BugTrackMessageService.class, config);
		dataReportService= client.a(DataReportService.class, config);
	}
	/**
	 * Only the first call's context and gwUrl are used; later calls get that same instance.
	 */
	public synchronized static DataReportClient getInstance(Context context, String gwUrl) {
		if (instance != null) {
			return instance;
		}
		instance = new DataReportClient(context, gwUrl);
		return instance;
	}
	@Override
	public DataReportResult report(DataReportRequest request)
			throws InterruptedException {
		if (request == null) {
			return null;
		}
		DataReportResult formattedResult = null;
		final DataReportService service = getDataReportService(this);
		if (service != null) {
			// Cleared first so a result left from an earlier report is not returned for this one.
			setLastResult(null);
			Thread thread = new Thread(new ReportTask(this, request));
			thread.start();
			// Polls every 50 ms for up to 300 s, about 6000 polls. On timeout it returns whatever
			// lastResult holds, null if nothing set it.
			int timeout = 300 * 1000;
			while(getLastResult() == null && timeout >= 0) {
				Thread.sleep(50);
				timeout -= 50;
			}
		}
		formattedResult = getLastResult();
		return formattedResult;
	}

	@Override
	public boolean logCollect(String content)
			throws JSONException {
		if (StringUtil.isBlank(content)) {
			return false;
		}
		boolean result = false;
		BugTrackMessageService service = bugTrackService;
		if (service != null) {
			final String resultText = getLogCollectResult(service, content);
			if (!StringUtil.isBlank(resultText)) {
				final JSONObject resultJSON = new JSONObject(resultText);
				// "success" must be present, or JSONException is thrown. It must be a JSON
				// boolean, since any other type fails the cast with ClassCastException.
				result = (Boolean) resultJSON.get("success");
			}
		}
		return result;
	}
	private String getLogCollectResult(BugTrackMessageService service,
			String content) {
		String result = null;
		// Any error is swallowed and gives null, which logCollect reports as false.
		try {
			result = service.logCollect(StringUtil.encode(content));
		} catch (Throwable e) {
		}
		return result;
	}
}
