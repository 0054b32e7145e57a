/*
 * Holds one project label with its id, its display title and a selected flag; only the flag can
 * change after construction, and ProjectLabelTagAdapter reads it when it builds each tag view.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

public class ProjectLabelBean {
    private int id;
    private String title;
    private boolean selectTag;

    public ProjectLabelBean(int id, String title, boolean selectTag) {
        this.id = id;
        this.title = title;
        this.selectTag = selectTag;
    }

    public int getId() {
        return id;
    }

    public void setSelectTag(boolean selectTag) {
        this.selectTag = selectTag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelectTag() {
        return selectTag;
    }
}
