/*
 * Holds the product category tree. treeNodeList gives the top-level nodes, and each node nests its
 * subnodes in childrenList using the same TreeNodeListBean type, so the class sets no limit on
 * depth. Each node's own id, name and display order sit in a separate EntityBean.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

import java.util.List;

public class ProductClassifyBean extends BaseResult {

    /**
     * 一级分类，各自带下级分类
     */
    private List<TreeNodeListBean> treeNodeList;

    public List<TreeNodeListBean> getTreeNodeList() {
        return treeNodeList;
    }

    public static class TreeNodeListBean {

        private EntityBean entity;
        /**
         * 下级分类，可为空
         */
        private List<TreeNodeListBean> childrenList;

        public EntityBean getEntity() {
            return entity;
        }

        /**
         * A leaf can have childrenList null or empty, so a recursive walk must stop on both.
         */
        public List<TreeNodeListBean> getChildrenList() {
            return childrenList;
        }

        public static class EntityBean {
            /**
             * id : 分类id
             * nodeName : 分类名称
             * displayOrder : 显示顺序
             */

            private int id;
            private String nodeName;
            private int displayOrder;

            public int getId() {
                return id;
            }

            public String getNodeName() {
                return nodeName;
            }

            /**
             * Only carried. Nothing here sorts by it, so nodes keep the order they arrived in.
             */
            public int getDisplayOrder() {
                return displayOrder;
            }
        }
    }
}
