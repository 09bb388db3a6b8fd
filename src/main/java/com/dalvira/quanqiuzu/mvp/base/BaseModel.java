/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.dalvira.quanqiuzu.mvp.base;

public interface BaseModel {
}
