/*
 * Screen describing four food groups: tapping a group button highlights it and fills the title,
 * explanation, characteristics and examples texts in the saved language. Each recogerIdiomaGrupo
 * method reads lenguaje from the row with codi 1 in the idioma table that MainActivity writes. It
 * then sets the shared texts plus its own group's characteristics and examples, using the Spanish
 * resources for 0 and the EN ones for 1. onCreate shows group A first, and each button handler
 * recolors all four buttons before loading its group, so after any tap exactly one button is
 * green.
 */
package com.f3r.nutritionalsupplements;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class nutricionSalud extends AppCompatActivity {
    //Aquí están todos los elementos usados en esta activity
    Button Grupoa,
            Grupob,
            Grupoc,
            Grupod;
    TextView titulo,
            explicacion,
            caract,
            ejemplos;
    ImageView imagenGrupo;
    /**
     * Set to 1 by any of the four loaders when no language row exists; the texts then keep their
     * layout values.
     */
    int sinIdioma= 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutricion_salud);
        //Crear los objetos del xml en variables de java
        titulo = (TextView) findViewById(R.id.lblTitul);
        explicacion = (TextView) findViewById(R.id.lblExplicacion);
        caract = (TextView) findViewById(R.id.lblCararcteristicas);
        ejemplos = (TextView) findViewById(R.id.lblEjemplos);

        Grupoa = (Button) findViewById(R.id.btnGrupoA);
        Grupob = (Button) findViewById(R.id.btnGrupoB);
        Grupoc = (Button) findViewById(R.id.btnGrupoC);
        Grupod = (Button) findViewById(R.id.btnGrupoD);


        imagenGrupo = (ImageView) findViewById(R.id.imgGrupo);

        // Only the title gets the custom font; the other texts and the buttons keep the default
        // typeface.
        Typeface face = Typeface.createFromAsset( getAssets(), "fonts/fuentejuego.ttf");
        titulo.setTypeface(face);

        // Group A's texts are loaded at start, but no highlight is applied here, so the buttons
        // keep their layout colors until the first tap.
        recogerIdiomaGrupoA();

        // Each handler paints its own button green (#1E6418) and the other three gray (#ADB0AD)
        // before loading, so the highlight matches the group whose texts are shown.
        Grupoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Grupoa.setBackgroundColor(Color.parseColor("#1E6418"));
                Grupob.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupoc.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupod.setBackgroundColor(Color.parseColor("#ADB0AD"));


               //Se recogen las cadenas de xml
                recogerIdiomaGrupoA();


            }
        });

        // Same scheme with B highlighted, loading group B.
        Grupob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Grupoa.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupob.setBackgroundColor(Color.parseColor("#1E6418"));
                Grupoc.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupod.setBackgroundColor(Color.parseColor("#ADB0AD"));


                //Se recogen las cadenas de xml
               recogerIdiomaGrupoB();

            }
        });
        // Same scheme with C highlighted, loading group C.
        Grupoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Grupoa.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupob.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupoc.setBackgroundColor(Color.parseColor("#1E6418"));
                Grupod.setBackgroundColor(Color.parseColor("#ADB0AD"));


               //Se recogen las cadenas de xml
                recogerIdiomaGrupoC();


            }
        });
        // Same scheme with D highlighted, loading group D.
        Grupod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Grupoa.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupob.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupoc.setBackgroundColor(Color.parseColor("#ADB0AD"));
                Grupod.setBackgroundColor(Color.parseColor("#1E6418"));

                //Se recogen las cadenas de xml

               recogerIdiomaGrupoD();
            }
        });


    }

    /**
     * Opens the shared database, reads the language row, and closes both the cursor and the
     * database before returning. Each tap therefore does a fresh read and picks up a language
     * changed on the main screen.
     */
    private void recogerIdiomaGrupoA() {
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        // moveToFirst is false when the table has no row with codi 1, which happens when no
        // language was ever chosen.
        if (fila.moveToFirst() == true) {
            // The stored integer comes back as text, for example "0", and parseInt gives 0, which
            // selects the Spanish strings. Only caract and ejemplos depend on the group; the
            // title, explanation and four button labels are the same in every loader.
            if (Integer.parseInt(fila.getString(0)) == 0) {
                titulo.setText(R.string.tituloCasificacion);
                explicacion.setText(R.string.textoExplicacion);
                caract.setText(R.string.textoCaractGrupoA);
                ejemplos.setText(R.string.ejemploGrupoA);
                Grupoa.setText(R.string.textoGrupoA);
                Grupob.setText(R.string.textoGrupoB);
                Grupoc.setText(R.string.textoGrupoC);
                Grupod.setText(R.string.textoGrupoD);

            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                titulo.setText(R.string.tituloCasificacionEN);
                explicacion.setText(R.string.textoExplicacionEN);
                caract.setText(R.string.textoCaractGrupoAEN);
                ejemplos.setText(R.string.ejemploGrupoAEN);
                Grupoa.setText(R.string.textoGrupoAEN);
                Grupob.setText(R.string.textoGrupoBEN);
                Grupoc.setText(R.string.textoGrupoCEN);
                Grupod.setText(R.string.textoGrupoDEN);
            }
        } else{//false, si el resultado de la consulta está vacío

           // Records the missing row; nothing on screen changes.
           sinIdioma=1;
        }
        fila.close();
        bd.close();
    }

    /**
     * Same steps as recogerIdiomaGrupoA; only the characteristics and examples resources switch to
     * group B.
     */
    private void recogerIdiomaGrupoB() {
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        if (fila.moveToFirst() == true) {
            if (Integer.parseInt(fila.getString(0)) == 0) {
                titulo.setText(R.string.tituloCasificacion);
                explicacion.setText(R.string.textoExplicacion);
                caract.setText(R.string.textoCaractGrupoB);
                ejemplos.setText(R.string.ejemploGrupoB);
                Grupoa.setText(R.string.textoGrupoA);
                Grupob.setText(R.string.textoGrupoB);
                Grupoc.setText(R.string.textoGrupoC);
                Grupod.setText(R.string.textoGrupoD);

            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                titulo.setText(R.string.tituloCasificacionEN);
                explicacion.setText(R.string.textoExplicacionEN);
                // With lenguaje 1, group B shows textoCaractGrupoBEN and ejemploGrupoBEN here,
                // while the other six texts match the other loaders.
                caract.setText(R.string.textoCaractGrupoBEN);
                ejemplos.setText(R.string.ejemploGrupoBEN);
                Grupoa.setText(R.string.textoGrupoAEN);
                Grupob.setText(R.string.textoGrupoBEN);
                Grupoc.setText(R.string.textoGrupoCEN);
                Grupod.setText(R.string.textoGrupoDEN);
            }
        } else{//false, si el resultado de la consulta está vacío

            sinIdioma=1;
        }

        fila.close();
        bd.close();
    }
    /**
     * Same steps as recogerIdiomaGrupoA, with group C's characteristics and examples.
     */
    private void recogerIdiomaGrupoC() {
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        if (fila.moveToFirst() == true) {
            if (Integer.parseInt(fila.getString(0)) == 0) {
                titulo.setText(R.string.tituloCasificacion);
                explicacion.setText(R.string.textoExplicacion);
                caract.setText(R.string.textoCaractGrupoC);
                ejemplos.setText(R.string.ejemploGrupoC);
                Grupoa.setText(R.string.textoGrupoA);
                Grupob.setText(R.string.textoGrupoB);
                Grupoc.setText(R.string.textoGrupoC);
                Grupod.setText(R.string.textoGrupoD);

            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                titulo.setText(R.string.tituloCasificacionEN);
                explicacion.setText(R.string.textoExplicacionEN);
                caract.setText(R.string.textoCaractGrupoCEN);
                ejemplos.setText(R.string.ejemploGrupoCEN);
                Grupoa.setText(R.string.textoGrupoAEN);
                Grupob.setText(R.string.textoGrupoBEN);
                Grupoc.setText(R.string.textoGrupoCEN);
                Grupod.setText(R.string.textoGrupoDEN);
            }
        } else{//false, si el resultado de la consulta está vacío

           sinIdioma=1;
        }

        fila.close();
        bd.close();

    }

    /**
     * Same steps as recogerIdiomaGrupoA, with group D's characteristics and examples.
     */
    private void recogerIdiomaGrupoD() {

        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        if (fila.moveToFirst() == true) {
            if (Integer.parseInt(fila.getString(0)) == 0) {
                titulo.setText(R.string.tituloCasificacion);
                explicacion.setText(R.string.textoExplicacion);
                caract.setText(R.string.textoCaractGrupoD);
                ejemplos.setText(R.string.ejemploGrupoD);
                Grupoa.setText(R.string.textoGrupoA);
                Grupob.setText(R.string.textoGrupoB);
                Grupoc.setText(R.string.textoGrupoC);
                Grupod.setText(R.string.textoGrupoD);

            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                titulo.setText(R.string.tituloCasificacionEN);
                explicacion.setText(R.string.textoExplicacionEN);
                caract.setText(R.string.textoCaractGrupoDEN);
                ejemplos.setText(R.string.ejemploGrupoDEN);
                Grupoa.setText(R.string.textoGrupoAEN);
                Grupob.setText(R.string.textoGrupoBEN);
                Grupoc.setText(R.string.textoGrupoCEN);
                Grupod.setText(R.string.textoGrupoDEN);
            }
        } else{//false, si el resultado de la consulta está vacío

            sinIdioma=1;
        }

        // Closing the cursor and the database after each read means no handle outlives the call,
        // even when the row is missing.
        fila.close();
        bd.close();
    }
}
