// Stand-in for the NMAF library's stream downloader (not in this repository). This code base only
// names the type of a downloaded item (in BasicCheckoutModels.NMAFCheckoutLocalDataImpl); nothing is
// downloaded, so the item carries no data.
package com.obmemex.nowtv.nmaf.mediaplayer;

public final class NMAFStreamDownloader {

    public static class NMAFStreamDownloadItemImpl {
    }

    private NMAFStreamDownloader() {
    }
}
