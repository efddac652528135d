package com.zenririx.jiankanghui.ui.widget.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

/**
 * 媒体信息表组件
 * 采用表格布局，左侧显示字段名，右侧显示对应值
 */
public class MediaInfoTable {

    /**
     * The constructor sets table and container to the same TableLayout.
     */
    public TableLayout table;      // 表格布局视图
    public ViewGroup container;    // 容器视图

    private Context mContext;

    /**
     * 构造函数，初始化媒体信息表
     *
     * @param ctx 上下文对象
     * @param tableLayout 表格布局
     */
    public MediaInfoTable(Context ctx, TableLayout tableLayout) {
        mContext = ctx;
        container = tableLayout;
        table = tableLayout;
    }

    /**
     * 添加信息行
     * 使用默认的行布局资源
     *
     * @param name  信息项名称
     * @param value 信息项值
     * @return 添加的行视图对象
     */
    public View addRow(String name, String value) {
        // Rows added this way use table_media_info_row2; its TextViews need the ids name and
        // value, or that text is not shown.
        return addRow(R.layout.table_media_info_row2, name, value);
    }

    /**
     * 添加信息行
     * 使用字符串资源 ID 作为名称
     *
     * @param nameId 信息项名称的字符串资源 ID
     * @param value  信息项值
     * @return 添加的行视图对象
     */
    public View addRow(int nameId, String value) {
        // Here the int is a string resource for the name. The three-argument overload takes a
        // layout id instead.
        String name = mContext.getString(nameId);
        return addRow(name, value);
    }

    /**
     * 添加信息行
     * 使用自定义的行布局资源
     *
     * @param layoutId 行布局资源 ID
     * @param name     信息项名称
     * @param value    信息项值
     * @return 创建的行视图对象
     */
    public View addRow(int layoutId, String name, String value) {
        // 从布局资源创建视图
        ViewGroup rowView = (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, table, false);
        // 绑定数据到行视图
        bindRow(rowView, name, value);
        // 将行视图添加到表格中
        table.addView(rowView);
        // The layout root must be a ViewGroup or the cast throws. Inflating with the table as
        // parent but not attached gives the row the table's layout params, and addView then
        // appends it as the last row.
        return rowView;
    }

    /**
     * 行视图持有者类
     * 使用 ViewHolder 模式缓存视图引用
     */
    private static class RowHolder {
        // 名称文本视图
        public TextView nameView;
        // 值文本视图
        public TextView valueView;

        /**
         * 设置名称文本
         *
         * @param text 要显示的名称文本
         */
        public void setName(String text) {
            // A row without a name view still works; the name is just not shown.
            if (nameView != null) {
                nameView.setText(text);
            }
        }

        /**
         * 设置值文本
         *
         * @param text 要显示的值文本
         */
        public void setValue(String text) {
            if (valueView != null) {
                valueView.setText(text);
            }
        }
    }

    /**
     * 获取行视图的持有者对象
     * 如果持有者不存在，则创建并缓存
     *
     * @param rowView 行视图对象
     * @return 行视图的持有者对象
     */
    public RowHolder getViewHolder(View rowView) {
        // 尝试从视图标签中获取持有者
        RowHolder holder = (RowHolder) rowView.getTag();
        // The tag caches the holder, so findViewById runs once per row. Any other object already
        // in the tag makes the cast above throw.
        if (holder == null) {
            // 如果不存在，创建新的持有者
            holder = new RowHolder();
            // 缓存名称和值文本视图引用
            holder.nameView = (TextView) rowView.findViewById(R.id.name);
            holder.valueView = (TextView) rowView.findViewById(R.id.value);
            // 将持有者保存到视图标签中
            rowView.setTag(holder);
        }

        return holder;
    }

    /**
     * 绑定数据到行视图
     *
     * @param rowView 行视图对象
     * @param key     信息项名称
     * @param value   信息项值
     */
    public void bindRow(View rowView, String key, String value) {
        // 获取行视图的持有者
        RowHolder holder = getViewHolder(rowView);
        // 设置名称和值文本
        holder.setName(key);
        // Binding a row again overwrites both texts.
        holder.setValue(value);
    }

    /**
     * 设置指定行的值
     *
     * @param rowView 行视图对象
     * @param value   新的值文本
     */
    public void setRowValue(View rowView, String value) {
        // 获取行视图的持有者
        RowHolder holder = getViewHolder(rowView);
        // 设置新的值文本
        holder.setValue(value);
    }
}
