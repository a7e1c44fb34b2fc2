/*
 * Lists the user's stored files in a RecyclerView and opens or deletes them on tap. getType
 * selects the kind: 2 is audio, 1 is video and 3 is PDF. setData supplies the Obj_File list, and
 * onBindViewHolder fills each row from it. Row and play-button taps first check whether
 * PlayerService is running. If it is not, play_file opens the file directly. If it is, audio is
 * handed to the service with an init action, and other types go through a dialog offering to stop
 * playback first. selectedPosition and selectedType are shared state written by click handlers and
 * read later by show_pdffile and the dialog's OK handler, so they must be set before those run.
 */
package garvidor.company.dollachang.Adapters;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.PlayFile.Act_PlayFile;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Service.PlayerService;

public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {

    /**
     * Backing rows. setData must supply this before RecyclerView asks for the count or a binding.
     * removeItem and clear change it in place.
     */
    public List<Obj_File> listinfo;
    public Context continst;
    public Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedpref;
    /**
     * Index of the last tapped row. show_pdffile reads this instead of taking a parameter.
     */
    public int selectedPosition;
    public int selectedType;

    /**
     * Opened and closed around each single delete, not held open.
     */
    public DbAdapter dbAdapter;

    public Adapter_Offline_Files(Context continst) {
        this.continst = continst;
        sharedpref = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);
    }

    /**
     * Paths are joined by plain concatenation, so inputPath and outputPath must end with a
     * separator. The output folder is created on demand. A failure is logged and the partial
     * copy removed.
     */
    private void copyFile(String inputPath, String inputFile, String outputPath){
        FileInputStream in = null;
        FileOutputStream out = null;
        try{
            File dir=new File(outputPath);
            if(!dir.exists()){
                dir.mkdirs();
            }
            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);
            // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte file is
            // written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            // The finally block closes both streams again. Closing an already closed stream has no
            // effect, and any IOException there is swallowed.
            in.close();

            out.flush();
            out.close();
        } catch(FileNotFoundException fnfe1) {

            // Any failure, including a missing input, deletes whatever output was created and logs
            // the message.
            new File(outputPath + inputFile).delete();
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {

            new File(outputPath + inputFile).delete();
            Log.e("tag", e.getMessage());
        } finally {
            try { if (in != null) in.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }

    }
    /**
     * Stores the row and its type, then asks whether to stop audio playback before opening a video
     * or PDF. OK stops PlayerService if it is running and opens the file for type 1 or 3. Any
     * other type only stops playback. Cancel just dismisses, so playback continues and nothing
     * opens.
     */
    private void dialog_stopservice(final int position,int type) {
        this.selectedPosition=position;
        this.selectedType=type;
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                // Checked again on OK because the service may have stopped while the dialog was
                // showing.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.dollachang.component.action.stopservicep");
                    continst.startService(intent);

                }

                // Reads the fields, not the parameters, so another dialog_stopservice call before
                // OK would change which row opens.
                if (selectedType==1) {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", listinfo.get(selectedPosition).getToken());
                    continst.startActivity(intent);
                }else if ((selectedType==3)){

                    // show_pdffile takes its row from selectedPosition, which was set when this
                    // dialog was built.
                    show_pdffile();

                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }
    /**
     * Walks ActivityManager's running-service list and returns true on the first entry whose class
     * name equals serviceClass's fully qualified name. It returns false if none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Used when PlayerService is not running. For audio it sends the start action with the file id
     * and course id, then opens Act_PlayFile. Video opens Act_VideoPlayer with the token under
     * "file_name". PDF goes to show_pdffile, which reads selectedPosition rather than pos, so
     * callers set selectedPosition to pos first. Any other type does nothing.
     */
    private void play_file(int pos){
        if (listinfo.get(pos).getType() == 2){

            Intent msgIntent = new Intent(continst, PlayerService.class);
            msgIntent.setAction("garvidor.company.dollachang.component.action.startservicep");
            msgIntent.putExtra("idfile", listinfo.get(pos).getId());
            msgIntent.putExtra("course_uuid", listinfo.get(pos).getId_course());

            // The course is stored as current in shared preferences before the service is started.
            sharedpref.setIdClassCurrent(listinfo.get(pos).getId_course());

            continst.startService(msgIntent);

            Intent intent = new Intent(continst, Act_PlayFile.class);
            continst.startActivity(intent);


        }else if (listinfo.get(pos).getType() == 1){

            Intent intent = new Intent(continst, Act_VideoPlayer.class);
            intent.putExtra("file_name",listinfo.get(pos).getToken());

            continst.startActivity(intent);



        }else if (listinfo.get(pos).getType() == 3){
            show_pdffile();

        }

    }
    /**
     * Used while PlayerService is running. For audio it sends the init action with the new file
     * and course ids instead of the start action. Every other type, including unknown ones, goes
     * through the stop-playback dialog.
     */
    private void play_file_whenservicerun(final int position){

        if (listinfo.get(position).getType() == 2){

            Intent msgIntent = new Intent(continst, PlayerService.class);
            msgIntent.setAction("garvidor.company.dollachang.component.action.init");
            msgIntent.putExtra("idfile", listinfo.get(position).getId());
            msgIntent.putExtra("course_uuid", listinfo.get(position).getId_course());

            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());

            continst.startService(msgIntent);

            Intent intent = new Intent(continst, Act_PlayFile.class);
            continst.startActivity(intent);


        }else{

            dialog_stopservice(position,listinfo.get(position).getType());

        }

    }
    /**
     * Finds the stored PDF under the name Global.namefileEncrtput builds from the token of the row
     * at selectedPosition. If the file exists, it is copied into a "file" subfolder, renamed there
     * to namePdfFile.pdf, and offered to PDF viewers through a chooser. A missing source or a
     * failed rename shows the error toast and opens nothing.
     */
    private void show_pdffile() {
        //check file exist in folder file App
        File file = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(listinfo.get(selectedPosition).getToken()));
        if (!file.exists()) {

            Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();

        } else {

            // copy the stored file into the "file" folder and rename it to a .pdf for external viewers
            String inputPath =Global.GET_DIRECTORY_FILE_pdf+"/";
            // Both paths end in "/", which copyFile's string concatenation relies on.
            String outputPath =Global.GET_DIRECTORY_FILE_pdf+"/file/";
            copyFile(inputPath,Global.namefileEncrtput(listinfo.get(selectedPosition).getToken()),outputPath);
            File file1 = new File(Global.GET_DIRECTORY_FILE_pdf+"/file/"+Global.namefileEncrtput(listinfo.get(selectedPosition).getToken()));
            // The target name is fixed, so every viewing produces the same path whichever row was
            // tapped.
            File file2 = new File(Global.GET_DIRECTORY_FILE_pdf+"/file/"+"namePdfFile"+".pdf");
            if (!file1.renameTo(file2)) {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(continst, "garvidor.company.dollachang.fileProvider", file2);
                intent.setDataAndType(uri, "application/pdf");
            } else {
                // Older versions pass a plain file URI. NO_HISTORY keeps the viewer out of the
                // back stack.
                intent.setDataAndType(Uri.fromFile(file2), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // If no app handles application/pdf, startActivity throws ActivityNotFoundException,
            // which is caught below and reported with a toast.
            Intent intent2 = Intent.createChooser(intent, " نمایش فایل متنی با");
            try {
                continst.startActivity(intent2);

            } catch (ActivityNotFoundException e) {
                Toast.makeText(continst, "نرم افزار برای نمایش فایل متنی یافت نشد", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * After confirmation, stops PlayerService if it is running and deletes the stored file from
     * its type's folder. Type 2 uses the voice folder, type 1 the encrypt folder, and any other
     * type the PDF folder. It then removes the database row by id and drops the list entry. The
     * toast appears only when the file existed and was deleted. The database and list removals
     * happen either way.
     */
    private void showdialog_delete(final int position) {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                // Playback is stopped whether or not the row being deleted is the one playing.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.dollachang.component.action.stopservicep");
                    continst.startService(intent);

                }

                // find path of the file
                File myFiledelInCache;
                // voice file
                if (listinfo.get(position).getType() == 2) {
                    myFiledelInCache = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(listinfo.get(position).getToken()));
                // video file
                } else if (listinfo.get(position).getType() == 1) {
                    myFiledelInCache = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(listinfo.get(position).getToken()));
                // pdf file
                }else {
                    myFiledelInCache = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(listinfo.get(position).getToken()));
                }
                if (myFiledelInCache.exists()) {
                    if (myFiledelInCache.delete()) {
                        Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                    }
                }


                //delete from SQLite
                dbAdapter.open();
                dbAdapter.DELETE_BYID_File(listinfo.get(position).getId());
                dbAdapter.close();

                //delete from view

                removeItem(position);


            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Keeps a reference to the caller's list without copying it, so removeItem and clear also
     * change the caller's list. No notify call is made, so an attached adapter needs a separate
     * refresh.
     */
    public void setData(List<Obj_File> listinfo) {

        this.listinfo = listinfo;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    @Override
    public Adapter_Offline_Files.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_file, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getName());

        // The rl_free badge shows only when getIs_free() is 1 (a free file).
        if (listinfo.get(position).getIs_free() == 1) {
            holder.rl_free.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space, so row layout stays the same whether or not the
            // file is free.
            holder.rl_free.setVisibility(View.INVISIBLE);
        }



        //Voice
        if (listinfo.get(position).getType() == 2) {
            holder.iv_type.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_voice_file));
            holder.tv_play.setText("پخش فایل");
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_file, 0);
            holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_blue_file));
            //video
        } else if (listinfo.get(position).getType() == 1) {
            // The video thumbnail URL is Global.BASE_URL_FILE followed by the row's image path.
            // The placeholder shows until loading finishes. DiskCacheStrategy.ALL caches both the
            // original and the resized image.
            Glide.with(continst).load(Global.BASE_URL_FILE + listinfo.get(position).getImg())
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_type);
            holder.tv_play.setText("پخش فایل");
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_file, 0);
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_file, 0);
            holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_blue_file));
            //pdf
        } else if (listinfo.get(position).getType() == 3) {
            holder.iv_type.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_pdf_file));
            holder.tv_play.setText("نمایش فایل");
            // For PDFs, getTime holds a page count, not minutes.
            holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime()+" صفحه");
            holder.tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_pdf, 0);
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_page, 0);
            holder.rl_Play.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.bg_btn_blue_file));
        }



        holder.iv_delete.setVisibility(View.VISIBLE);
        // Row taps and play-button taps run the same logic.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isMyServiceRunning(PlayerService.class)) {
                    // Set before the call because show_pdffile and dialog_stopservice read this
                    // field to choose the row.
                    selectedPosition=position;
                    play_file_whenservicerun(selectedPosition);

                }else {
                    selectedPosition=position;
                    play_file(selectedPosition);
                }


            }
        });

        holder.tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isMyServiceRunning(PlayerService.class)) {
                    selectedPosition=position;
                    play_file_whenservicerun(selectedPosition);

                }else {
                    selectedPosition=position;
                    play_file(selectedPosition);
                }


            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured when this row was bound.
                showdialog_delete(position);


            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if setData has not supplied a list yet.
        return listinfo.size();
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields by resource id. An
     * exception there is only printed, which leaves the fields null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        public RelativeLayout rl_item;
        @BindView(R.id.rl_free)
        public RelativeLayout rl_free;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_play)
        public TextView tv_play;
        @BindView(R.id.rl_Play)
        public RelativeLayout rl_Play;
        @BindView(R.id.iv_type)
        public ImageView iv_type;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }



    /**
     * Removes the entry in place. position must be a valid index into listinfo.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }
    /**
     * Empties the shared list without notifying RecyclerView, so the caller must refresh the view
     * afterwards.
     */
    public void clear() {
        listinfo.clear();

    }
}
