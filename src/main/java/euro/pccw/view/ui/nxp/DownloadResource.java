/*
 * Holds only a download-finished callback type; the private constructor blocks instances.
 */
package euro.pccw.view.ui.nxp;

public class DownloadResource {

	private DownloadResource() {}

	public interface DownloadCompleteCallback {
		void onDownloadComplete(boolean page1);
	}
}
