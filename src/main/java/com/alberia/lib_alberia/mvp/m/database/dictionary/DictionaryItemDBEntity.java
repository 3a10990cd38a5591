/*
 * One dic_table row for DictionaryDao_Impl: dictId maps to column id, parentId to parent_id, and
 * the strings to their dict_ columns.
 */
package com.alberia.lib_alberia.mvp.m.database.dictionary;

public class DictionaryItemDBEntity {

    public int dictId;

    /**
     * 字典编号
     */
    public String dictCode;

    /**
     * 字典类型名称
     */
    public String dictTypeName;

    /**
     * 字典名称
     */
    public String dictName;

    /**
     * 字典类型
     */
    public String dictType;

    /**
     * 父字典编号
     */
    public int parentId;
}
