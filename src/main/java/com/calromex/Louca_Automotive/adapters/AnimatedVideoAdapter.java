/*
 * Shows a list of animated-video thumbnails and reports the tapped row's position through the
 * IAnimatedVideo callback that the host supplies.
 */
package com.calromex.Louca_Automotive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.AnimatedVideoModel;

import java.util.ArrayList;

public class AnimatedVideoAdapter extends RecyclerView.Adapter<AnimatedVideoAdapter.AnimatedVideoHolder> {
   private final ArrayList<AnimatedVideoModel> animatedVideoModelArrayList;
   private final IAnimatedVideo iAnimatedVideo;

   public AnimatedVideoAdapter(ArrayList<AnimatedVideoModel> animatedVideoModelArrayList,IAnimatedVideo iAnimatedVideo) {
      this.animatedVideoModelArrayList = animatedVideoModelArrayList;
      this.iAnimatedVideo = iAnimatedVideo;
   }

   @NonNull
   @Override
   public AnimatedVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new AnimatedVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_animation_item,parent,false));
   }

   @Override
   public void onBindViewHolder(@NonNull AnimatedVideoHolder holder, int position) {
      // All binding work is done by the holder, which can read the adapter's list because it is an
      // inner class.
      holder.bindUI(position);
   }

   @Override
   public int getItemCount() {
      return animatedVideoModelArrayList.size();
   }

   public class AnimatedVideoHolder extends RecyclerView.ViewHolder{
      ImageView img_thumb;
      TextView editText;
      public AnimatedVideoHolder(@NonNull View itemView) {
         super(itemView);
         img_thumb= itemView.findViewById(R.id.img_thumb);
         editText= itemView.findViewById(R.id.editText);
      }
      /**
       * Glide loads IconImage into the thumbnail. The click listener is replaced on each bind and
       * keeps the position it was bound with, so it reports that value until the row is bound
       * again.
       */
      void bindUI(int position){
         Glide.with(itemView).load(animatedVideoModelArrayList.get(position).IconImage).into(img_thumb);
         itemView.setOnClickListener(view -> {
            iAnimatedVideo.videoPosition(position);
         });
      }
   }

   /**
    * Implemented by the host to react to a tapped video by its list position.
    */
   public interface IAnimatedVideo {
      void videoPosition(int position);
   }
}
