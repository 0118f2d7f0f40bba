package com.beldano.junan.http.request;

import java.io.Serializable;

/**
 * Base of the request bodies DataManager signs and sends as JSON.
 */
public class BaseRequestModel implements Serializable {

}
