/*
 * Deletes, on its own thread, the regular files directly inside one directory path, leaving
 * subdirectories and their contents in place. A missing path, a plain file, or a listing that
 * returns null ends run without deleting anything.
 */
package evvitra.cn.base.utils;

import java.io.File;

final class DirectoryCleaner extends Thread {
    final String path;

    DirectoryCleaner(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        super.run();
        File directory = new File(this.path);
        if(directory.exists()) {
            if(directory.isDirectory()) {
                String[] names = directory.list();
                if(names == null) {
                    return;
                }

                for(int i = 0; i < names.length; ++i) {
                    File file;
                    // Adds a separator only when the path lacks one: "/a/b" and "/a/b/" both give
                    // "/a/b/x".
                    if(this.path.endsWith(File.separator)) {
                        file = new File(this.path + names[i]);
                    } else {
                        file = new File(this.path + File.separator + names[i]);
                    }

                    if(file.isFile()) {
                        file.delete();
                    }

                }

            }
        }
    }
}
