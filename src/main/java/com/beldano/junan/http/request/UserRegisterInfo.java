package com.beldano.junan.http.request;

/**
 * A street, community or unit; as request, the parent whose children are listed, by name.
 */
public class UserRegisterInfo extends BaseRequestModel {

    /**
     * deptId and name are read from answers; parentId and name are set on requests.
     */
    private String deptId;
    private String parentId;
    private String name;

    public String getDeptId() {
        return deptId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
