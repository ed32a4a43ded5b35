package com.mc.session.ui.act.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器
 **/
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

}
