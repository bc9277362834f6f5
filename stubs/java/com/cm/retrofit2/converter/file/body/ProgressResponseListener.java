// Stand-in for the unserved retrofit FileConverter library: download progress of a response body.
package com.cm.retrofit2.converter.file.body;

public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
