/*
 * Main menu screen with three buttons that open the supplements, vitamins and nutrition screens,
 * and that keeps the chosen interface language in the SQLite table idioma. On creation,
 * idiomaSeleccionado reads the row whose codi is 1. If the row exists, its lenguaje value picks
 * the Spanish (0) or English (1) labels. If it is missing, a dialog that cannot be cancelled asks
 * for a language, and guardarIdioma inserts the row. Later changes from the options menu go
 * through modificarIdioma, which updates that same row, so the insert must come first.
 */
package com.f3r.nutritionalsupplements;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    //Creamos los botones de la clase
    Button IraSuplementos,
            IraVitaminas,
            IraNutricionSalud;
    /**
     * esp is the language code written to the table, 0 for Spanish and 1 for English;
     * idiomaCambiado only becomes 1 after an update hits a row.
     */
    int idiomaCambiado = 0,esp;
    /**
     * Banner view, filled in onCreate with a default ad request.
     */
    private AdView mAdView;

    //Cargamos el menu en el que se podrá elegir el idioma de la aplicación
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Uso el menú mimenu, que contiene cada opción del menú
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mimenu, menu);

        return true;
    }

    /**
     * esp is set before modificarIdioma is called because that method writes whatever esp holds.
     * The labels are set here directly rather than reloaded from the table, so they switch even
     * when the update finds no row. Menu items other than espa and ingl go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Según el idioma seleccionado cambia los valores de "esp" llamando a los métodos modificarIdioma con un Toast de confirmación
        int idSeleccionado =item.getItemId();
        if(idSeleccionado == R.id.espa){
            esp=0;
            modificarIdioma();
            Toast.makeText(this, "Idioma cambiado: Español", Toast.LENGTH_SHORT).show();
            IraSuplementos.setText(R.string.btnSupl);
            IraVitaminas.setText(R.string.btnVita);
            IraNutricionSalud.setText(R.string.botonNutricion);
            return true;
        }else if(idSeleccionado == R.id.ingl){
            esp=1;
            modificarIdioma();
            Toast.makeText(this, "Language changed: English", Toast.LENGTH_SHORT).show();
            IraSuplementos.setText(R.string.btnSuplEN);
            IraVitaminas.setText(R.string.btnVitaEN);
            IraNutricionSalud.setText(R.string.botonNutricionEN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The buttons must be looked up before idiomaSeleccionado runs, since it sets their text. When
     * no row exists, the dialog is shown but not waited for, so the rest of onCreate runs and the
     * labels change only once a choice is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Cargamos los id de los botones con los botones de la activity
        IraSuplementos = (Button) findViewById(R.id.btnSuplementos);
        IraVitaminas = (Button) findViewById(R.id.btnVitaminas);
        IraNutricionSalud = (Button) findViewById(R.id.btnNutricion);


        idiomaSeleccionado();
        //Cargamos la fuente que se usará en toda la aplicación
        Typeface fuente = Typeface.createFromAsset(getAssets(),"fonts/fuentejuego.ttf");
        IraSuplementos.setTypeface(fuente);
        IraVitaminas.setTypeface(fuente);
        IraNutricionSalud.setTypeface(fuente);

        //Cargamos el banner
        mAdView=(AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        // Each intent is built once and reused by every touch of its button.
        final Intent intent = new Intent(this, suplementos.class);
        //Este metodo set es para que puedan escuchar los botones al tacto
        IraSuplementos.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN swaps in the light background and returns false. The Button's own
                // touch handling still takes the event, so the later ACTION_UP reaches this
                // listener too.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    IraSuplementos.setBackgroundResource(R.drawable.suplementclaro);
                }

                // ACTION_UP opens the screen and restores the dark background. Returning true
                // consumes the event, so the Button's own click handling does not run for it.
                // Other actions, such as ACTION_CANCEL, leave the background unchanged.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(intent);
                    IraSuplementos.setBackgroundResource(R.drawable.suplementoscuro);


                    return true;
                }
                return false;

            }
        });

        final Intent intent2 = new Intent(this, vitaminas.class);
        IraVitaminas.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same light-then-dark pattern as the supplements button, opening vitaminas.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    IraVitaminas.setBackgroundResource(R.drawable.vitasclaro);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(intent2);

                    IraVitaminas.setBackgroundResource(R.drawable.vitasocuro);
                    return true;
                }
                return false;
            }
        });
        final Intent intent3 = new Intent(this, nutricionSalud.class);
        IraNutricionSalud.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same pattern again, opening nutricionSalud.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    IraNutricionSalud.setBackgroundResource(R.drawable.introclaro);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(intent3);

                    IraNutricionSalud.setBackgroundResource(R.drawable.introoscuro);
                    return true;
                }
                return false;


            }
        });

    }

    //Actualiza el idioma guardado en la tabla idioma
    private void modificarIdioma(){
        // Every helper in both activities uses the name administracion at version 1, so they all
        // read and write one database, and onUpgrade does not run while the version stays 1.
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this,"administracion",null,1);

        SQLiteDatabase bd = administrador.getWritableDatabase();


        ContentValues registro = new ContentValues();
        registro.put("codi","1");
        registro.put("descripcion","lenguaje");
        registro.put("lenguaje",esp);

        // Only the row whose codi is 1 is rewritten, and cant is the number of rows changed. With
        // the row present and esp 1, the call stores lenguaje 1 and returns 1. A result of 0 means
        // the row was never inserted, hence the toast.
        int cant = bd.update("idioma",registro,"codi="+"1",null);
        bd.close();

        if(cant == 1)
            idiomaCambiado=1;

        else
            Toast.makeText(this,"No language selected", Toast.LENGTH_SHORT).show();
    }
    //Este metodo guarda el idioma seleccionado en la tabla idioma
    private void guardarIdioma(){

        // Called only from the dialog, which appears only when the row with codi 1 is absent. This
        // insert therefore creates the single row that idiomaSeleccionado reads and
        // modificarIdioma updates.
        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this,"administracion",null,1);

        SQLiteDatabase bd = administrador.getWritableDatabase();

        ContentValues registro = new ContentValues();
        registro.put("codi","1");
        registro.put("descripcion","lenguaje");
        registro.put("lenguaje",esp);

        bd.insert("idioma", null, registro);

        bd.close();

    }
    //Muestra un diálogo para elegir el idioma cuando la tabla idioma no tiene información
    private void dialogoIdioma(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so a
        // language must be picked and stored. The negative button maps to esp 0 and the positive
        // button to esp 1.
        builder.setMessage("")
                .setTitle("Select Language")
                .setCancelable(false)
                .setNegativeButton("Español", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        esp=0;
                        guardarIdioma();
                        Toast.makeText(MainActivity.this, "Español seleccionado", Toast.LENGTH_SHORT).show();
                        IraSuplementos.setText(R.string.btnSupl);
                        IraVitaminas.setText(R.string.btnVita);
                        IraNutricionSalud.setText(R.string.botonNutricion);
                    }
                })

                .setPositiveButton("English", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        esp=1;
                        guardarIdioma();
                        Toast.makeText(MainActivity.this, "English selected", Toast.LENGTH_SHORT).show();
                        IraSuplementos.setText(R.string.btnSuplEN);
                        IraVitaminas.setText(R.string.btnVitaEN);
                        IraNutricionSalud.setText(R.string.botonNutricionEN);


                    }
                });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * In the query, SQLite applies the integer affinity of codi to the text '1', so it matches the
     * stored 1.
     */
    private void idiomaSeleccionado() {


        AdminSQLiteOpenHelper administrador = new AdminSQLiteOpenHelper(this, "administracion", null, 1);

        SQLiteDatabase bd = administrador.getWritableDatabase();
        //Recoger idioma select
        Cursor fila = bd.rawQuery
                ("select lenguaje from idioma where codi='1'", null);
        if (fila.moveToFirst() == true) { //true, si el resultado de la consulta no está vacío
            // getString returns the stored integer as text, for example "1", which parseInt turns
            // back into 1. A value other than 0 or 1 matches neither branch, so the layout labels
            // stay and esp keeps its default of 0.
            if (Integer.parseInt(fila.getString(0)) == 0) {
                IraSuplementos.setText(R.string.btnSupl);
                IraVitaminas.setText(R.string.btnVita);
                IraNutricionSalud.setText(R.string.botonNutricion);
                esp = 0;
            } else if (Integer.parseInt(fila.getString(0)) == 1) {
                IraSuplementos.setText(R.string.btnSuplEN);
                IraVitaminas.setText(R.string.btnVitaEN);
                IraNutricionSalud.setText(R.string.botonNutricionEN);
                esp = 1;
            }
        } else{//false, si el resultado de la consulta está vacío
            dialogoIdioma();
        }

        fila.close();
        bd.close();


    }}
