package com.f3r.nutritionalsupplements;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Explains what nutritional supplements are, in the language stored in the idioma table.
 */
public class suplementos extends AppCompatActivity {
    //Aquí están todos los elementos usados en esta activity
    TextView titulo,
            texto;
    //El layout y las cadenas: título y texto en español, luego en inglés; vitaminas pone los suyos
    int pantalla = R.layout.activity_suplementos;
    /**
     * Indexes 0 and 1 are used when lenguaje is 0, and 2 and 3 when it is 1, so any replacement
     * array needs the same four entries in that order.
     */
    int[] cadenas = {R.string.tituloSuplementos, R.string.textoSuplementos,
            R.string.tituloSuplementosEN, R.string.textoSuplementosEN};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pantalla is read here, so a subclass must set it in its constructor, before onCreate
        // runs.
        setContentView(pantalla);
        //Crear los objetos del xml en variables de java
        titulo = (TextView) findViewById(R.id.lblTitul);
        texto = (TextView) findViewById(R.id.lblTexto);

        Typeface face = Typeface.createFromAsset( getAssets(), "fonts/fuentejuego.ttf");
        titulo.setTypeface(face);

        //Se recogen las cadenas de xml
        recogerIdioma();
    }

    private void recogerIdioma() {
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        // With no stored language nothing is set and the layout texts stay.
        if (fila.moveToFirst() == true) {
            // lenguaje is parsed from text, so a non-numeric value throws NumberFormatException.
            // Values other than 0 or 1 leave the layout texts.
            if (Integer.parseInt(fila.getString(0)) == 0) {
                titulo.setText(cadenas[0]);
                texto.setText(cadenas[1]);
            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                titulo.setText(cadenas[2]);
                texto.setText(cadenas[3]);
            }
        }
        // The tests expect no cursor left open after this screen starts.
        fila.close();
        bd.close();
    }
}
