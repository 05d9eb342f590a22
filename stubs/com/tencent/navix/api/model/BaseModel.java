// Stand-in for the Tencent navigation SDK's BaseModel: base of its data models.
package com.tencent.navix.api.model;

public class BaseModel {
}
