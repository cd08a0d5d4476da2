package com.oblarel.NewCloudApp.jiuwei37726.model;

import com.google.gson.JsonElement;

public class Info extends BaseModel {

    // A message in some replies, the user's record in others (user/realIdentify).
    private JsonElement data;

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // A JSON string comes back without quotes. Objects and arrays come back as JSON text.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
