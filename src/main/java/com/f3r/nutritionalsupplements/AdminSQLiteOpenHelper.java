package com.f3r.nutritionalsupplements;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds one table, idioma, whose single row with codi 1 stores the chosen language in lenguaje: 0
 * for Spanish, 1 for English.
 */
public class AdminSQLiteOpenHelper extends SQLiteOpenHelper {

    public AdminSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Creación de la tabla idioma, para saber qué idioma está seleccionado en cada momento
        db.execSQL("create table idioma(codi int primary key,descripcion text,lenguaje int)");
    }
    //Borra la tabla y la vuelve a crear cuando la base de datos se ha actualizado
    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAntigua, int versionNueva){
        // Dropping the table loses the stored language, so after an upgrade the start screen finds
        // no row and asks for the language again.
        db.execSQL("drop table if exists idioma");
        db.execSQL("create table idioma(codi int primary key,descripcion text,lenguaje int)");
    }
}
