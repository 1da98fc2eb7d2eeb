package com.f3r.nutritionalsupplements;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lo que comparten los tests: la fila de idioma en administracion y abrir una pantalla como lo
 * hace el usuario desde la pantalla de inicio.
 */
class Ayuda {

    /**
     * Uses the same database name and version as the screens. A higher version runs onUpgrade,
     * which empties idioma.
     */
    static SQLiteDatabase bd() {
        return new AdminSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "administracion", null, 1)
                .getWritableDatabase();
    }

    static void guardarIdioma(int lenguaje) {
        ContentValues registro = new ContentValues();
        // codi 1 is the only row the screens read.
        registro.put("codi", 1);
        registro.put("descripcion", "lenguaje");
        // 0 selects the Spanish strings and 1 the English ones.
        registro.put("lenguaje", lenguaje);
        bd().insert("idioma", null, registro);
    }

    /** El lenguaje guardado en la fila con codi 1, o null si no hay fila. */
    static Integer idiomaGuardado() {
        Cursor fila = bd().rawQuery("select lenguaje from idioma where codi = ?", new String[]{"1"});
        return fila.moveToFirst() ? fila.getInt(0) : null;
    }

    /** Los cursores abiertos y aún sin cerrar, según el CloseGuard de cada uno. */
    static long cursoresAbiertos() {
        // Only cursor leaks are counted; CloseGuard errors from other objects are ignored.
        return ShadowCloseGuard.getErrors().stream()
                .filter(error -> error.getMessage().contains("AbstractCursor.close")).count();
    }

    static void tocar(View boton, int accion) {
        // The arguments are downTime 0, eventTime 0, the action, x 0, y 0 and metaState 0.
        boton.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, 0, 0, 0));
    }

    /** Pulsa y suelta el botón de MainActivity y crea la pantalla que este inicia. */
    static Activity abrir(MainActivity inicio, int idBoton) throws Exception {
        View boton = inicio.findViewById(idBoton);
        // Both events are needed: DOWN only changes the button image, and the screen is started on
        // UP.
        tocar(boton, MotionEvent.ACTION_DOWN);
        tocar(boton, MotionEvent.ACTION_UP);
        // This consumes the started intent. If the button started nothing it is null, and
        // getComponent throws.
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intent).setup().get();
    }
}
