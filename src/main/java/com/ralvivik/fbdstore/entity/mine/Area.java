/*
 * Three-level region tree for an address picker: provinces, then cities (SubBeanX), then districts
 * (SubBean). Every level implements IPickerViewData with name as its label. sub holds the next
 * level's list, and SubBean has no sub, so districts end the tree. The picker can index cities and
 * districts by the position chosen at the level above.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/area.json, with its cities (SubBeanX) and their districts (SubBean).
 * name : 省/市/区名称
 * sub : 下一级列表
 */
public class Area implements IPickerViewData {

    private String name;
    private List<SubBeanX> sub;

    public List<SubBeanX> getSub() {
        return sub;
    }

    /**
     * The label the picker shows for this province.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class SubBeanX implements IPickerViewData {

        private String name;
        private List<SubBean> sub;

        public List<SubBean> getSub() {
            return sub;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * The leaf level of the tree: it has only a name and no further list.
         */
        public static class SubBean implements IPickerViewData {

            private String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
