package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Base of the reply holders: getDataClassFromStr fills this object's public fields from the JSON
 * reply; a reply that is not JSON leaves them as they were.
 */
public abstract class DataClass {

    public void getDataClassFromStr(String str) {
        final DataClass self = this;
        try {
            // The creator returns this, so Gson fills this object and not a new one. Fields
            // missing from the JSON keep their current values.
            new GsonBuilder().registerTypeAdapter(getClass(), new InstanceCreator<DataClass>() {
                @Override
                public DataClass createInstance(Type type) {
                    return self;
                }
            }).create().fromJson(str, getClass());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }
}
