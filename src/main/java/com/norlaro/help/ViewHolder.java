/*
 * Holder for adapters that recycle a convertView. getHolder either inflates a new item layout and
 * tags the view with its holder, or takes the holder back from a recycled view's tag. Child views
 * are found by id once and cached, and the chained setters fill text and images through that
 * cache.
 */
package com.norlaro.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private final SparseArray<View> mViews;  // 记录所有的子VIew
    private final View mConvertView;

    private ViewHolder(Context context,int layout, ViewGroup parent) {
        mViews = new SparseArray<>();
        // Inflated with parent but attachToRoot false, so layout params come from parent while the
        // adapter still adds the view itself.
        mConvertView = LayoutInflater.from(context).inflate(layout,parent,false);
        mConvertView.setTag(this);
    }

    public static ViewHolder getHolder(Context context,int layout,View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            //没有进行缓存就new 一个新的viewHolder
            //把自生传入构造函数
            holder = new ViewHolder(context,layout,parent);

        }else {
            //进行了缓存就复用
            holder = (ViewHolder)convertView.getTag();
        }
        // On reuse the tag must be a ViewHolder made by this class, and the context and layout
        // arguments are ignored.
        return holder;
    }

    public <T extends View> T getItemView(int id){

        View v  = mViews.get(id);
        if (v == null){
            //如果集合中没有就findViewById 获取View
            v = mConvertView.findViewById(id);
            mViews.put(id,v);
        }
        return (T)v; // 泛型
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public ViewHolder setTextView(int id,String text){
        TextView textView = getItemView(id);
        textView.setText(text);
        return this;
    }
    public ViewHolder setImageResource(int id,int resId ){
        ImageView imageView = getItemView(id);
        imageView.setImageResource(resId);
        return this;
    }
    public ViewHolder setImageBitmap(int id,Bitmap bitmap){
        ImageView imageView = getItemView(id);
        imageView.setImageBitmap(bitmap);
        return this;
    }


}
