/*
 * Carries a list of UpLoadResultEntity.ImageData records under data, plus an error slot. It has
 * the same shape as UpLoadImageResultEntity but a different nested element type.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class UploadFeedImageResult {

    private ArrayList<UpLoadResultEntity.ImageData> data ;

    private NetError error ;

    public ArrayList<UpLoadResultEntity.ImageData> getData() {
        return data;
    }

    public void setData(ArrayList<UpLoadResultEntity.ImageData> data) {
        this.data = data;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
