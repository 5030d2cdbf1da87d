/*
 * Holds a list of scene entries under one detail object. Each entry has a name and nick, two ints
 * named no and scene, and an onEdit flag.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class SceneInfo {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<ArrBean> arr;

        public List<ArrBean> getArr() {
            return arr;
        }

        public void setArr(List<ArrBean> arr) {
            this.arr = arr;
        }

        public static class ArrBean {

            private String name;
            private String nick;
            /**
             * no and scene are separate ints with no link enforced between them. Both read 0 when
             * unset.
             */
            private int no;
            private int scene;
            /**
             * onEdit starts false on every new entry and changes only through setOnEdit. Its
             * getter uses the boolean is- prefix.
             */
            private boolean onEdit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public int getScene() {
                return scene;
            }

            public void setScene(int scene) {
                this.scene = scene;
            }

            public boolean isOnEdit() {
                return onEdit;
            }

            public void setOnEdit(boolean onEdit) {
                this.onEdit = onEdit;
            }
        }
    }
}
