/*
 * Saves and loads single objects with Java serialization in the app's private files. Failures are
 * reported through return values rather than exceptions. Saved files are cleared by starting a
 * FileCleanupTask.
 */
package com.jallador.myprofile;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

class FileStorage {
    /**
     * Returns false if the file can't be opened or the object can't be written; MODE_PRIVATE
     * replaces any existing file of that name.
     */
    public static <T> Boolean writeObject(String fileName, T object) {
        Context context = Global.getContext();
        try (ObjectOutput s = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            s.writeObject(object);
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(String fileName) {
        Context context = Global.getContext();
        T object = null;
        try (ObjectInputStream o = new ObjectInputStream(context.openFileInput(fileName))) {
            object = (T) o.readObject();
        } catch (StreamCorruptedException e) {

        } catch (ClassNotFoundException e) {

        } catch (FileNotFoundException e) {

        } catch (OptionalDataException e) {

        } catch (IOException e) {

        }

        return object;
    }

    public static void clearSavedFiles() {
        try {
            // The deletion runs on a background thread; any exception from starting the task is
            // ignored.
            new FileCleanupTask().execute();
        } catch (Exception ex) {

        }
    }

}
