/*
 * Holds a list of look-around entries and a NetError; each entry pairs a circle's brief info with
 * one CircleDataInfo item.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class CircleLookAround {

    private NetError error;
    private ArrayList<CircleLookEntity> datas;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public ArrayList<CircleLookEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CircleLookEntity> datas) {
        this.datas = datas;
    }

    /**
     * Being a static nested class, an entry can be built without an outer CircleLookAround.
     * CircleBriefInfoList also keeps lists of this type.
     */
    public static class CircleLookEntity {
        private CircleBriefInfo circle;
        private CircleDataInfo feedModel;

        public CircleBriefInfo getCircle() {
            return circle;
        }

        public void setCircle(CircleBriefInfo circle) {
            this.circle = circle;
        }

        public CircleDataInfo getFeedModel() {
            return feedModel;
        }

        public void setFeedModel(CircleDataInfo feedModel) {
            this.feedModel = feedModel;
        }
    }

}
