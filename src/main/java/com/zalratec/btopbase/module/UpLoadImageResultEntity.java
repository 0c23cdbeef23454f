/*
 * Carries a list of HomeStayHostEntity.ImageInfo records under data, plus an error slot. Its
 * element type is the ImageInfo nested in HomeStayHostEntity, not the one UploadFeedImageResult
 * uses.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class UpLoadImageResultEntity {

    private ArrayList<HomeStayHostEntity.ImageInfo> data ;
    public ArrayList<HomeStayHostEntity.ImageInfo> getData() {
        return data;
    }

    public void setData(ArrayList<HomeStayHostEntity.ImageInfo> data) {
        this.data = data;
    }

    private NetError error ;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
