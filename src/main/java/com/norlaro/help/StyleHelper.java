/*
 * Process-wide holder of the current style. updateFlage caches the chosen type in memory, tells
 * each registered UpdateFlage listener in registration order, and persists the type as an int
 * under "myflage" through SPUtils. getIntType and getType_T convert between the enum and the
 * stored int, so STYLE_KING written as 34 reads back as STYLE_KING after a restart.
 */
package com.norlaro.help;

import com.blankj.utilcode.util.SPUtils;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class StyleHelper  {

    private static final StyleHelper styleHelper = new StyleHelper();

    /**
     * Null until updateFlage runs in this process; getType then falls back to the stored value.
     */
    private UpdateFlage.Type mtype = null;

    private final List<UpdateFlage> list = new ArrayList<>();

    private StyleHelper(){}

    public static StyleHelper getInstance(){
        return styleHelper;
    }

    private UpdateFlage.Type getType(){
        return mtype == null ? getType_T() : mtype;
    }

    public void AddUpdateFlage(UpdateFlage flage){
        // Duplicates are kept, so a listener added twice is called twice per update; listeners
        // stay referenced until RemoveFlage.
        list.add(flage);
    }

    public void RemoveFlage(UpdateFlage flage){
        list.remove(flage);
    }

    public void updateFlage(UpdateFlage.Type type){
        this.mtype = type;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).Flage(type);
        }

        SPUtils.getInstance().put("myflage",getIntType(type));
    }

    public int getIntType(UpdateFlage.Type type){
        // Stays -1 only if the type matches no case.
        int flage = -1;
        switch (type){
            case STYLE_DEFAULT:
                flage = 17;
                break;
            case STYLE_KING:
                flage = 34;
                break;
            case STYLE_BALK:
                flage = 51;
                break;
            case STYLE_POWDER:
                flage = 68;
                break;
            case STYLE_FIVE:
                flage = 85;
                break;
        }
        return flage;
    }

    public UpdateFlage.Type getType_T(){
        try {
            int flage = SPUtils.getInstance().getInt("myflage");
            switch (flage){
                case 17:
                    return UpdateFlage.Type.STYLE_DEFAULT;
                case 34:
                    return UpdateFlage.Type.STYLE_KING;
                case 51:
                    return UpdateFlage.Type.STYLE_BALK;
                case 68:
                    return UpdateFlage.Type.STYLE_POWDER;
                case  85:
                    return UpdateFlage.Type.STYLE_FIVE;
                // A missing or unknown stored value falls back to STYLE_DEFAULT, as does any
                // exception thrown by the read.
                default:
                    return UpdateFlage.Type.STYLE_DEFAULT;
            }
        } catch (Exception e) {
            return UpdateFlage.Type.STYLE_DEFAULT;
        }
    }


}
