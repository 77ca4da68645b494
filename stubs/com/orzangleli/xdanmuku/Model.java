// Stand-in for XDanmuku's Model: one danmu (flying comment); its type picks the view kind.
package com.orzangleli.xdanmuku;

public class Model {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
