/*
 * Pairs an int icon value with a tool name; the constructor sets both, and the setters can replace
 * either later.
 */
package com.dalvira.quanqiuzu.bean;

public class CommonToolBean {

    public CommonToolBean(int icon, String toolName) {
        this.icon = icon;
        this.toolName = toolName;
    }

    private int icon;

    private String toolName;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }
}
